/*
 * Encrypts and decrypts strings with AES in CBC mode, using one static key and a 16-byte IV built
 * fresh on each call, and carries the ciphertext as Base64 text. encrypt and encryptRemovenewLine
 * return their input unchanged when it is null, empty or fails to encrypt, while decrypt and
 * decryptWithPKCPadding throw. decrypt hands the text to decryptWithPKCPadding when the padded
 * decode yields an empty string.
 */
package com.renrinex.pmc.utils;

import android.annotation.SuppressLint;
import android.util.Base64;
import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@SuppressLint("NewApi")
public class Encryption {
	/**
	 * Key bytes are this string's UTF-8 encoding; AES takes only 16, 24 or 32 bytes, so any other
	 * length makes cipher.init throw.
	 */
	private static String encryptionKey = "YOUR_16_CHAR_KEY";
	
	public static String encrypt(String plainString) {
		
			Cipher cipher;
			/**
			 * Checks whether the passed string is Null or empty
			 */
			try {
				// Null or empty input skips the cipher and falls through to return the input as it
				// is.
				if (plainString != null && plainString.length() != 0) {

					cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
					SecretKeySpec yourKey = new SecretKeySpec(encryptionKey.getBytes("UTF-8"),
							"AES");
					// decrypt builds the same IV, which CBC needs in order to recover the first
					// block.
					byte[] iv = new byte[16];
					IvParameterSpec ivspec = new IvParameterSpec(iv);
					cipher.init(Cipher.ENCRYPT_MODE, yourKey, ivspec);
					// Base64.DEFAULT wraps lines at 76 characters and adds a trailing newline;
					// encryptRemovenewLine strips these.
					String encrypted = Base64.encodeToString(
							cipher.doFinal(plainString.getBytes("UTF-8")), Base64.DEFAULT);
					return encrypted;
				}
			}  catch (Exception e) {
				
				// Any failure returns the plaintext, so the result alone does not show whether
				// encryption happened.
				return plainString;
			}
		
		return plainString;
	}
	public static String decryptWithPKCPadding(String decodedString)
			throws Exception {
		
			String decrypted;
				// Empty input returns an empty string, and the text "null" in any letter case
				// comes back unchanged. Null input throws here.
				if (decodedString.length() != 0) {
				   if (!decodedString.equalsIgnoreCase("null")){
					byte[] bytePlainText = Base64.decode(decodedString,
							Base64.DEFAULT);

					// NoPadding removes no trailing padding bytes, and the decoded length must be
					// a multiple of 16 or doFinal throws.
					Cipher cipher = Cipher
							.getInstance("AES/CBC/NoPadding");

					SecretKeySpec yourKey = new SecretKeySpec(encryptionKey.getBytes("UTF-8"),
							"AES");
					byte[] iv = new byte[16];
					IvParameterSpec ivspec = new IvParameterSpec(iv);

					cipher.init(Cipher.DECRYPT_MODE, yourKey, ivspec);

					byte[] PkcspaddedText = cipher.doFinal(bytePlainText);

					decrypted = new String(PkcspaddedText, "UTF-8");
					return decrypted;
				   }
				}else{
					return "";
				}

		return decodedString;
	}
	
	@SuppressLint("NewApi")
	public static String decrypt(String encryptedString) throws Exception {

		String decrypted;
		

			// Null or whitespace-only input logs and returns an empty string.
			if (encryptedString != null && encryptedString.trim().length() != 0) {
				if (encryptedString.trim().length() != 0) {
					byte[] decrypted_bytes = Base64.decode(encryptedString,
							Base64.DEFAULT);
					Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
					SecretKeySpec yourKey = new SecretKeySpec(encryptionKey.getBytes("UTF-8"),
							"AES");
					byte[] iv = new byte[16];
					IvParameterSpec ivspec = new IvParameterSpec(iv);

					cipher.init(Cipher.DECRYPT_MODE, yourKey, ivspec);
					byte[] decrypted_bytes1 = cipher
							.doFinal(decrypted_bytes);

					decrypted = new String(decrypted_bytes1, "UTF-8");

					// An empty result retries the same Base64 text through decryptWithPKCPadding.
					if (decrypted.length() != 0) {
						return decrypted;
					} else {
						decrypted = decryptWithPKCPadding(encryptedString);
						
						return decrypted;
					}
				}
			}

		else {

			Log.e("Empty", "Empty string");
		}
		return "";

		
	}
	
	/**
	 * Works like encrypt but removes every newline from the Base64 output, giving single-line
	 * text. It returns the input on null, empty or failure.
	 */
	public static String encryptRemovenewLine(String plainString) {

		Cipher cipher;

		/**
		 * Checks whether the passed string is Null or empty
		 */
		try {
			if (plainString != null && plainString.length() != 0) {
				cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

				SecretKeySpec yourKey = new SecretKeySpec(encryptionKey.getBytes("UTF-8"),
						"AES");

				byte[] iv = new byte[16];

				IvParameterSpec ivspec = new IvParameterSpec(iv);

				cipher.init(Cipher.ENCRYPT_MODE, yourKey, ivspec);
				String encrypted = Base64.encodeToString(
						cipher.doFinal(plainString.getBytes("UTF-8")), Base64.DEFAULT).replaceAll(
						"\n", "");

				return encrypted;

			}
		} catch (Exception e) {
			return plainString;
		}

		return plainString;
	}
	
	
	
}
