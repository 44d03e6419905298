package com.renlalix.encoding;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EncodingUtility {
	
	
	public static String encodeStr(String str ,String encodingCharset, String delimiter){
		Charset charset = Charset.forName(encodingCharset);
		ByteBuffer buffer = charset.encode(str);
		byte[] encodedBytes = new byte[buffer.remaining()];
		buffer.get(encodedBytes);
		StringBuilder builder = new StringBuilder();
		for(int i =0 ; i < encodedBytes.length; i++){
			byte b = encodedBytes[i];
			// Bytes are signed, so each one is written as a decimal from -128 to 127; with UTF-8
			// and ",", "é" becomes "-61,-87".
			builder.append(b);
			if(i != encodedBytes.length -1 )
			 builder.append(delimiter);
		}
		return builder.substring(0,builder.length());
		
	}
	public static String decodeStr(String str ,String decodeCharset, String delimiter){
		Charset charset = Charset.forName(decodeCharset);
		// split takes a regular expression, so the delimiter is quoted to split on it as plain text; each
		// piece has to parse as a signed byte.
		// The empty string, which encodeStr gives for empty text, holds no bytes.
		String[] splittedArray = str.isEmpty() ? new String[0] : str.split(Pattern.quote(delimiter));
		byte[] encodedBytes = new byte[splittedArray.length];
		for(int i =0 ; i< encodedBytes.length ; i++ ){
			encodedBytes[i] = Byte.parseByte(splittedArray[i]);
		}
	    ByteBuffer encodedBuffer = ByteBuffer.wrap(encodedBytes);
		CharBuffer decodedCharBuffer =	charset.decode(encodedBuffer);
		return decodedCharBuffer.toString();
	}
	// URL-encodes the string and swaps every '%' escape marker for the delimiter
	public static String encodeJsStr(String str,String delimiter, String encodeCharset) throws UnsupportedEncodingException{
		// The delimiter is a replacement string, so '$' and '\' in it are special.
		// quoteReplacement makes them plain text.
		// URL-encoding leaves some delimiters (such as '_') as they are; those are percent-escaped first,
		// so that decodeJsStr does not read them as '%'.
		StringBuilder escaped = new StringBuilder();
		for (byte b : delimiter.getBytes(encodeCharset))
			escaped.append(String.format("%%%02X", b));
		return URLEncoder.encode(str, encodeCharset).replace(delimiter, escaped).replaceAll("%", Matcher.quoteReplacement(delimiter));
		
	}
	public static String encodeJsStr(String str, String encodeCharset) throws UnsupportedEncodingException{
		return encodeJsStr(str, "_", encodeCharset);
	}
	public static String decodeJsStr(String str,String decodeCharset) throws UnsupportedEncodingException{
	
		return decodeJsStr(str, "_", decodeCharset);
	}
	// turns the delimiter back into '%' before URL-decoding
	public static String decodeJsStr(String str, String delimiter, String decodeCharset) throws UnsupportedEncodingException{
		// The delimiter is quoted as plain text here, and '+' decodes back to a space.
		return  URLDecoder.decode(str.replaceAll(Pattern.quote(delimiter), "%"), decodeCharset);
		
	}
	public static void main(String[] args) throws Exception {
		String enc = encodeJsStr("سلامhe", "UTF-8");
		System.out.println(enc);
		System.out.println(decodeJsStr(enc, "UTF-8"));
	}

}
