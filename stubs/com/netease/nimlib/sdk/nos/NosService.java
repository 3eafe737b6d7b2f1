/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: the file store of the IM cloud.
 * Nothing leaves the device: the "uploaded" file is answered with its own file:// address, which
 * image loaders and players open. A missing file answers an exception.
 */
package com.netease.nimlib.sdk.nos;

import android.net.Uri;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NimFuture;

import java.io.File;
import java.io.FileNotFoundException;

public class NosService {

    /** Answers the address of the file (mimeType, e.g. "image/jpeg", is not needed to keep it). */
    public AbortableFuture<String> upload(File file, String mimeType) {
        if (file == null || !file.isFile()) {
            return NimFuture.exception(new FileNotFoundException(String.valueOf(file)));
        }
        return NimFuture.success(Uri.fromFile(file).toString());
    }
}
