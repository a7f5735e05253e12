/*
 * Packs and unpacks integers of up to four bytes at an offset in a byte array, in little- or
 * big-endian order; a length outside 0..4 (0..2 for shorts) throws IndexOutOfBoundsException.
 */
package com.selrinex.bluetooth.util;

/**
 * As the class name, this methods convert the data to the bytes type or bytes type to normal data
 * type.
 */
public final class ByteUtils {

	public static int bytesToInt(byte[] data, int offSet, int length,
			boolean isLittleEndian) {
		if (length > 4 | length < 0)
			throw new IndexOutOfBoundsException("Length must be between 0 and 4");

		int value = 0;
		// The first byte read gets the highest shift; for example, little-endian {0x34, 0x12} with
		// length 2 starts at index 1: 0x12 shifted by 8, then 0x34 shifted by 0, giving 0x1234.
		// With length 4 and a top byte of 0x80 or more, the result is negative.
		int shift = (length - 1) * 8;

		if (isLittleEndian) {
			for (int i = offSet + length - 1; i >= offSet; i--) {
				value = value | ((data[i] & 0xFF) << shift);
				shift -= 8;
			}
		} else {
			for (int i = offSet; i < offSet + length; i++) {
				value = value | ((data[i] & 0xFF) << shift);
				shift -= 8;
			}
		}

		return value;
	}

	public static short bytesToShort(byte[] data, int offSet, int length,
			boolean isLittleEndian) {
		if (length > 2 | length < 0)
			throw new IndexOutOfBoundsException("Length must be between 0 and 2");

		short value = 0;
		int shift = (length - 1) * 8;

		if (isLittleEndian) {
			for (int i = offSet + length - 1; i >= offSet; i--) {
				// The cast keeps 16 bits, so big-endian {0xFF, 0xFF} gives -1.
				value = (short) (value | ((data[i] & 0xFF) << shift));
				shift -= 8;
			}
		} else {
			for (int i = offSet; i < offSet + length; i++) {
				value = (short) (value | ((data[i] & 0xFF) << shift));
				shift -= 8;
			}
		}

		return value;
	}

	public static void intToBytes(int value, byte[] data, int offSet, int length,
			boolean isLittleEndian) {
		if (length > 4 | length < 0)
			throw new IndexOutOfBoundsException("Length must be between 0 and 4");

		if (isLittleEndian) {
			int idx = 0;
			for (int i = length - 1, shift = 0; i >= 0; i--, shift += 8)
				data[idx++ + offSet] = (byte) ((value & (0xFF << shift)) >> shift);
		} else {
			int shift = (length - 1) * 8;
			for (int i = 0; i < length; i++, shift -= 8)
				data[i + offSet] = (byte) ((value & (0xFF << shift)) >> shift);
		}
	}
}
