/*
 * Obscures strings by XOR-ing their bytes with a repeating key, Base64-encoding the result and
 * prefixing a four-character header, and reverses this on decode. TryToEncrypt skips text that
 * already carries the header, so encoding is not applied twice. decode strips the header when it
 * is present and otherwise treats the whole string as Base64.
 */
package com.dravonex.myscrambledword_esp;

import android.util.Base64;

public class Protection {

    public static final String EncHeaderInt="!EM:";
    
    /**
     * Text of four characters or fewer is always encoded, since it cannot hold the header plus any
     * data.
     */
    public static String TryToEncrypt(String key, String UnencodedStr, int EncodeHeader) {
        String EncryptedStr;
        
        if (UnencodedStr.length()>4) {
            // the header is 4 characters long
            if (UnencodedStr.substring(0,4).equalsIgnoreCase(EncHeaderInt))
                EncryptedStr = UnencodedStr;
            else 
                EncryptedStr = encode(UnencodedStr,key,EncodeHeader);
        }
        else
            EncryptedStr = encode(UnencodedStr,key,EncodeHeader);
        
        return EncryptedStr;
    }
    
    public static String encode(String UnencodedStr,String key, int EncodeHeader) {
        //Encryption header code in string
        return EncHeaderInt+Protection.base64Encode(Protection.xorWithKey(UnencodedStr.getBytes(),key.getBytes()));
    }

    public static String decode(String EncryptedStr,String key) {
    
        String newEncrypted;
        
        if (EncryptedStr.length()>4) {
            if (EncryptedStr.substring(0,4).equals(EncHeaderInt)) 
            {
                newEncrypted=EncryptedStr.substring(4, EncryptedStr.length());
            }
            else newEncrypted=EncryptedStr;
        }
        else newEncrypted=EncryptedStr;

        // Both sides use the platform default charset, matching the getBytes() calls in encode.
        return new String(Protection.xorWithKey(Base64.decode(newEncrypted, Base64.DEFAULT),key.getBytes()));
    } 
    
    private static byte[] xorWithKey(byte[] a, byte[] key) {
        byte[] out = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            // The key repeats: with a 3-byte key, byte 4 is XOR-ed with key[1].
            out[i] = (byte) (a[i] ^ key[i%key.length]);
        }
        return out;
    }

    private static String base64Encode(byte[] bytes) {
        // Base64.DEFAULT inserts line breaks, so all whitespace is removed to keep the stored
        // value on one line.
        return Base64.encodeToString(bytes, Base64.DEFAULT).replaceAll("\\s", "");
    }
}
