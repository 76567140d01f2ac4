/*
 * Computes the MD5 hash of a string as 32 lowercase hex characters, keeping one MessageDigest per
 * thread in a ThreadLocal since a digest holds state between update and digest calls.
 */
package com.nortanex.loveman.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

	private static ThreadLocal<MessageDigest>  digests = new ThreadLocal<MessageDigest>();
	
	static final char[] HEX_CHARS = 
		{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c',
       'd', 'e', 'f'};
	
	static{
		try {
			digests.set(MessageDigest.getInstance("MD5"));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}
	
	private static String toHex( byte val )
	{
    // Masking after the shift drops sign bits: byte 0xAB is int -85, giving 0xA and 0xB, so "ab".
    char[] chars = new char[] {HEX_CHARS[(val >>>4)&0xF], HEX_CHARS[val & 0xF]};
    return new String(chars);
	}
	
	public static String md5(String str){
		try {
			MessageDigest digest  = digests.get();
			// The static block fills only the class-loading thread's slot; other threads create
			// their digest here on first use.
			if(digest == null){
				digest = MessageDigest.getInstance("MD5");
				digests.set(digest);
			}
			digest.update(str.getBytes());
			byte[] hash = digest.digest();
			String ret = "";
			for ( int i = 0; i < 16; i++ )
				ret += toHex( hash[i] );
			return ret;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
}
