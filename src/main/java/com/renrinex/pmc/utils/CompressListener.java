package com.renrinex.pmc.utils;

/**
 * Called once compression is done, with the path of the uncompressed source file.
 */
public interface CompressListener {
    /**
     * @param uncompressedFilePath UnCompressed File Path
     */
    void onComprssCompleteListener(String uncompressedFilePath);

}
