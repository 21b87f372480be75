/*
 * Static helpers that convert between ints, shorts and byte arrays; the protocol code pairs
 * intToBytes with reverseBytes to get little-endian output.
 */
package com.garsatec.phonehome.dvr;

final class ByteUtils {

    // Reads the first four bytes as a little-endian int
    public static int bytesToInt(byte[] d) {   
		        int value = 0;  
		        for (int i = 0; i < 4; i++) {  
		            int shift = (4 - 1 - i) * 8;  
		            int v = d[3 - i] & 0x000000FF;  
		            value = value | (v << shift);  
		        }  
		        return value;   
		    }   

	/**
	 * Big-endian: 16 gives {0, 0, 0, 16}.
	 */
	public static byte[] intToBytes(int src) {   
		        byte[]  bitTest = new byte[4];   
		        for (int i = 0; i < 4; i++) {   
		            bitTest[i] = (byte) (src >>> (24 - 8 * i));   
		        }   
		         
		        return bitTest;   
		    }
	/**
	 * Big-endian two bytes, high byte first.
	 */
	public static byte[] shortToBytes(short src) {   
			byte[] bytes = new byte[2];
			bytes[0]=(byte) ((src&0XFF00) >> 8);
			bytes[1]=(byte) (src&0XFF);
		        return bytes;   
		    }

	/**
	 * Returns a new array holding the first num bytes in reverse order, so {1, 2, 3, 4} with num 4
	 * gives {4, 3, 2, 1}.
	 */
	public static byte[] reverseBytes(byte[] bytes, int num) {
		byte[] temp = new byte[num];
		int i=0;
		int j=num;
		
		for( i=0; i<num; i++){
			temp[i] = bytes[--j];
		}
		return temp;
	}


	// Reads the first two bytes as a little-endian short
	public static short bytesToShort(byte[] d) { 
		        short value = 0; 
		        for (int i = 0; i < 2; i++) { 
		            int shift = (2 - 1 - i) * 8; 
				        short v = (short) (d[1-i] & 0x00FF); 
		             value = (short) (value | (v << shift)); 
		        } 
		        return value;    
		    }   
}
