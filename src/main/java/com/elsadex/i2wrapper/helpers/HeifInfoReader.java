package com.elsadex.i2wrapper.helpers;

import com.drew.imaging.ImageProcessingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Reads from a HEIF/HEIC stream what the enhancement needs besides the pixels: the EXIF item (its
 * TIFF data, or null when the image has none) and whether the colour profile is Display P3. The
 * served metadata-extractor parses HEIF into directories but does not hand out the raw EXIF bytes,
 * so the boxes (ISO base media file format) are walked here.
 */
public class HeifInfoReader {

    private HeifInfoReader() {}

    /**
     * One entry: the EXIF bytes (or null) as key, the Display P3 flag as value.
     */
    public static HashMap<byte[], Boolean> getExifAndDisplayP3Info(InputStream inputStream)
            throws ImageProcessingException, IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = inputStream.read(chunk)) != -1) {
            out.write(chunk, 0, n);
        }
        ByteBuffer file = ByteBuffer.wrap(out.toByteArray());
        try {
            ByteBuffer meta = findBox(file, 0, file.limit(), "meta");
            if (meta == null) {
                throw new ImageProcessingException("No meta box in HEIF stream");
            }
            int metaStart = meta.position() + 4; // FullBox version and flags
            int metaEnd = meta.limit();
            long exifItem = findExifItemId(file, findBox(file, metaStart, metaEnd, "iinf"));
            byte[] exif = exifItem < 0 ? null : readExif(file, findBox(file, metaStart, metaEnd, "iloc"), exifItem);
            ByteBuffer iprp = findBox(file, metaStart, metaEnd, "iprp");
            ByteBuffer ipco = iprp == null ? null : findBox(file, iprp.position(), iprp.limit(), "ipco");
            boolean displayP3 = ipco != null && isDisplayP3(file, ipco);
            HashMap<byte[], Boolean> result = new HashMap<>();
            result.put(exif, displayP3);
            return result;
        } catch (RuntimeException e) {
            throw new ImageProcessingException("Malformed HEIF stream", e);
        }
    }

    /** The content of the first box of this type between start and end, as position..limit. */
    private static ByteBuffer findBox(ByteBuffer file, int start, int end, String type) {
        int pos = start;
        while (pos + 8 <= end) {
            long size = file.getInt(pos) & 0xFFFFFFFFL;
            String boxType = new String(new byte[]{file.get(pos + 4), file.get(pos + 5), file.get(pos + 6), file.get(pos + 7)}, StandardCharsets.ISO_8859_1);
            int header = 8;
            if (size == 1) {
                size = file.getLong(pos + 8);
                header = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < header || pos + size > end) {
                throw new IllegalStateException("Box " + boxType + " overruns its parent");
            }
            if (boxType.equals(type)) {
                ByteBuffer box = file.duplicate();
                box.limit((int) (pos + size));
                box.position(pos + header);
                return box;
            }
            pos += (int) size;
        }
        return null;
    }

    private static long readUnsigned(ByteBuffer b, int size) {
        long value = 0;
        for (int i = 0; i < size; i++) {
            value = (value << 8) | (b.get() & 0xFF);
        }
        return value;
    }

    private static long findExifItemId(ByteBuffer file, ByteBuffer iinf) {
        if (iinf == null) return -1;
        int version = iinf.get() & 0xFF;
        iinf.position(iinf.position() + 3);
        long count = readUnsigned(iinf, version == 0 ? 2 : 4);
        int pos = iinf.position();
        for (long i = 0; i < count; i++) {
            ByteBuffer infe = findBox(file, pos, iinf.limit(), "infe");
            if (infe == null) break;
            int infeVersion = infe.get() & 0xFF;
            infe.position(infe.position() + 3);
            if (infeVersion >= 2) {
                long itemId = readUnsigned(infe, infeVersion == 2 ? 2 : 4);
                infe.position(infe.position() + 2); // protection index
                byte[] itemType = new byte[4];
                infe.get(itemType);
                if ("Exif".equals(new String(itemType, StandardCharsets.ISO_8859_1))) {
                    return itemId;
                }
            }
            pos = infe.limit();
        }
        return -1;
    }

    /** The item's extents joined; its first 4 bytes give the offset of the TIFF header after them. */
    private static byte[] readExif(ByteBuffer file, ByteBuffer iloc, long itemId) {
        if (iloc == null) return null;
        int version = iloc.get() & 0xFF;
        iloc.position(iloc.position() + 3);
        int sizes = iloc.getShort() & 0xFFFF;
        int offsetSize = sizes >> 12;
        int lengthSize = (sizes >> 8) & 0xF;
        int baseOffsetSize = (sizes >> 4) & 0xF;
        int indexSize = (version == 1 || version == 2) ? sizes & 0xF : 0;
        long count = readUnsigned(iloc, version < 2 ? 2 : 4);
        for (long i = 0; i < count; i++) {
            long id = readUnsigned(iloc, version < 2 ? 2 : 4);
            if (version == 1 || version == 2) iloc.getShort(); // construction method
            iloc.getShort(); // data reference index
            long baseOffset = readUnsigned(iloc, baseOffsetSize);
            int extents = iloc.getShort() & 0xFFFF;
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            for (int e = 0; e < extents; e++) {
                readUnsigned(iloc, indexSize);
                long offset = baseOffset + readUnsigned(iloc, offsetSize);
                long length = readUnsigned(iloc, lengthSize);
                if (id == itemId) {
                    data.write(file.array(), (int) offset, (int) length);
                }
            }
            if (id == itemId) {
                byte[] item = data.toByteArray();
                int tiffStart = 4 + ByteBuffer.wrap(item).getInt();
                byte[] tiff = new byte[item.length - tiffStart];
                System.arraycopy(item, tiffStart, tiff, 0, tiff.length);
                return tiff;
            }
        }
        return null;
    }

    /** A 'colr' property carrying an ICC profile whose description names Display P3. */
    private static boolean isDisplayP3(ByteBuffer file, ByteBuffer ipco) {
        int pos = ipco.position();
        ByteBuffer colr;
        while ((colr = findBox(file, pos, ipco.limit(), "colr")) != null) {
            byte[] colourType = new byte[4];
            colr.get(colourType);
            String kind = new String(colourType, StandardCharsets.ISO_8859_1);
            if (kind.equals("prof") || kind.equals("rICC")) {
                byte[] profile = new byte[colr.remaining()];
                colr.get(profile);
                String ascii = new String(profile, StandardCharsets.ISO_8859_1);
                String utf16 = new String(profile, 1, profile.length - 1, StandardCharsets.UTF_16BE);
                String even = new String(profile, StandardCharsets.UTF_16BE);
                return ascii.contains("Display P3") || utf16.contains("Display P3") || even.contains("Display P3");
            }
            pos = colr.limit();
        }
        return false;
    }
}
