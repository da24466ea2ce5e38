/*
 * Receives upload retry results for one file from a flow. For each value it logs a debug line with
 * the file's name, tagged with the master's TAG. It does not inspect the result.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload;

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.RetryResult;

import app.media.StringUtil;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UploadSuccessCollector
  implements FlowCollector<RetryResult<Boolean>>
{
  public final VideoUploadMaster master;
  public final File file;

  public UploadSuccessCollector(VideoUploadMaster master, File file) {
    this.master = master;
    this.file = file;
  }
  
  @Nullable
  @Override
  public final Object emit(@NotNull RetryResult<Boolean> result, @NotNull Continuation<? super Unit> continuation)
  {
    StringUtil.logDebugMessage("uploadMedia: successfully uploaded ", file.getName(), master.TAG);
    // Returning Unit.INSTANCE directly, rather than a suspension marker, lets the collecting
    // coroutine continue without suspending.
    return Unit.INSTANCE;
  }
}
