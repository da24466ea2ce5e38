package com.elsadex.bluetooth.util.firmware;

/**
 * Stores the result on task.firmware before invoking completion, so the callback sees the error
 * and status already set.
 */
public final class FirmwareStatusRunnable implements Runnable
{
	public final CompletionNotifier task;
	public final String message;
	public final boolean success;
	public FirmwareStatusRunnable( CompletionNotifier task, String message, boolean success )
	{
		this.task = task;
		this.message = message;
		this.success = success;
	}
	@Override
	public final void run()
	{
		this.task.getFirmware().setError( this.message );
		this.task.getFirmware().setStatus( this.success );
		this.task.getCompletion().invoke( Boolean.valueOf( this.success ));
	}
}
