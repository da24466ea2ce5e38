package com.elsadex.bluetooth.util.firmware;

/**
 * Stores the result on notifier.firmware before invoking completion, so the callback sees the error
 * and status already set.
 */
public final class FirmwareStatusRunnable implements Runnable
{
	public final CompletionNotifier notifier;
	public final String message;
	public final boolean success;
	public FirmwareStatusRunnable( CompletionNotifier notifier, String message, boolean success )
	{
		this.notifier = notifier;
		this.message = message;
		this.success = success;
	}
	@Override
	public final void run()
	{
		this.notifier.getFirmware().setError( this.message );
		this.notifier.getFirmware().setStatus( this.success );
		this.notifier.getCompletion().invoke( Boolean.valueOf( this.success ));
	}
}
