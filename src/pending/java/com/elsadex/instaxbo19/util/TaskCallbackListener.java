/*
 * Adapts one Kotlin function object to both Play Services task listener interfaces. Completion
 * passes the task to Helper.onReviewFlowCompleted with the callback as a Function0. Success passes
 * the result to Helper.invokeFunction1 with the callback as a Function1.
 */
package com.elsadex.instaxbo19.util;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TaskCallbackListener
  implements OnCompleteListener, OnSuccessListener
{
  /**
   * Each listener method casts this field, so it must be a Function0 when used for completion and
   * a Function1 when used for success. Otherwise a ClassCastException is thrown.
   */
  public final Function callback;
  
  public TaskCallbackListener(Function callback)
  {
    this.callback = callback;
  }
  
  @Override
  public void onComplete(Task task)
  {
    Helper.onReviewFlowCompleted((Function0)callback, task);
  }
  
  @Override
  public void onSuccess(Object result)
  {
    Helper.invokeFunction1((Function1)callback, result);
  }
}
