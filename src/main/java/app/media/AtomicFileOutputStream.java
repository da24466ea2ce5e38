package app.media;

import androidx.media3.common.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Output stream used for atomic files that behaves like FileOutputStream and syncs the file on close.
 */
public final class AtomicFileOutputStream extends OutputStream {
    public final FileOutputStream stream;
    /**
     * Set at the start of close, so any later close returns at once, even if this one threw.
     */
    public boolean closed;

    /**
     * Creates a new AtomicFileOutputStream based on file, which
     * should be used instead of a FileOutputStream.
     *
     * @param file the file to be opened for writing.
     * @throws FileNotFoundException if the file exists but is a directory
     *                               rather than a regular file, does not exist but cannot be created,
     *                               or cannot be opened for any other reason
     */
    public AtomicFileOutputStream(File file) throws FileNotFoundException {
        // Opening truncates an existing file, since FileOutputStream is created without the append
        // flag.
        this.stream = new FileOutputStream(file);
        this.closed = false;
    }

    /**
     * Closes the file output stream.
     * Ensures the file is fully written by flushing and syncing. Later calls do nothing.
     *
     * @throws IOException if an I/O error occurs.
     */
    @Override
    public void close() throws IOException {
        FileOutputStream stream = this.stream;
        if (closed) {
            return;
        }
        // Marked before flushing, so a repeated close does nothing even when the flush below
        // throws.
        closed = true;
        flush();
        try {
            // Sync forces the written bytes to the storage device before closing. A failed sync is
            // only logged, so the stream still gets closed.
            stream.getFD().sync();
        } catch (IOException e) {
            Log.w("AtomicFile", "Failed to sync file descriptor:", e);
        }
        stream.close();
    }

    /**
     * Flushes this output stream and forces any buffered output
     * bytes to be written out.
     *
     * @throws IOException if an I/O error occurs.
     */
    @Override
    public void flush() throws IOException {
        stream.flush();
    }

    /**
     * Writes a byte to the stream.
     * @param b byte that needs to be written
     * @throws IOException if an error occurs while writing to the stream.
     */
    @Override
    public void write(int b) throws IOException {
        stream.write(b);
    }

    /**
     * Writes an array of bytes to the stream.
     * @param b array of bytes that needs to be written.
     * @throws IOException if an error occurs while writing to the stream.
     */
    @Override
    public void write(byte[] b) throws IOException {
        stream.write(b);
    }

    /**
     * Writes len number of bytes from the byte array, starting at offset off,
     * to the stream.
     * @param b byte array to write
     * @param off offset in byte b
     * @param len number of bytes to write
     * @throws IOException if an error occurs while writing to the stream.
     */
    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        stream.write(b, off, len);
    }
}
