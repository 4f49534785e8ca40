// Replacement for B4A's RandomAccessFile. An encrypted object here is a 4-byte big-endian length, then that many
// bytes of AES/ECB/PKCS5Padding, keyed by the first 16 bytes of SHA-256(password); the plain text is a UTF-8 string.
package anywheresoftware.b4a.randomaccessfile;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RandomAccessFile {
	public long CurrentPosition;
	private java.io.RandomAccessFile file;

	public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
		file = new java.io.RandomAccessFile(new java.io.File(dir, fileName), readOnly ? "r" : "rw");
		CurrentPosition = 0;
	}

	public Object ReadEncryptedObject(String password, long position) throws IOException, GeneralSecurityException {
		file.seek(position);
		byte[] data = new byte[file.readInt()];
		file.readFully(data);
		CurrentPosition = position + 4 + data.length;
		byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)), 16);
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
		return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
	}

	public void Close() throws IOException {
		file.close();
	}
}
