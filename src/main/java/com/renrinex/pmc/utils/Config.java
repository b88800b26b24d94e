/*
 * Folder names for compressed, uncompressed and temporary videos. CreateCopyFile builds the
 * uncompressed path from its own literals, so edits here don't reach it.
 */
package com.renrinex.pmc.utils;

public class Config {
    public static final String VIDEO_COMPRESSOR_APPLICATION_DIR_NAME = "VideoCompressor";

    public static final String VIDEO_COMPRESSOR_TEMP_DIR = "/Temp/";


    public static final String VIDEO_COMPRESSOR_COMPRESSED_VIDEOS_DIR = "/Compressed Videos/";
    public static final String VIDEO_COMPRESSOR_UNCOMPRESSED_VIDEOS_DIR = "/UNCompressed Videos/";
}
