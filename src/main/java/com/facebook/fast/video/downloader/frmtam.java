package com.facebook.fast.video.downloader;

/** Named only as a field type; no code calls into it. */
public class frmtam {
}
