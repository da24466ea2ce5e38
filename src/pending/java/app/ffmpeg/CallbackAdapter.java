/*
 * One object wraps an int type code and a Kotlin function and is registered as whichever callback
 * interface the caller needs. The task-completion and both FFmpeg and FFprobe session callbacks
 * ignore the type and always forward the function with their argument to fixed helpers. Only the
 * activity-result and generic apply paths read the type to choose among static targets, so the
 * same instance's type must match the interface it is used through.
 */
package app.ffmpeg;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;
import androidx.arch.core.util.Function;
import androidx.paging.DataSource;
import androidx.paging.ItemKeyedDataSource;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PositionalDataSource;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.FFprobeSession;
import com.arthenica.ffmpegkit.FFprobeSessionCompleteCallback;
import com.elsadex.instaxbo19.util.logGA4.GA4LogEventUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.dordato.wrapper.FFmpegKitWrapper;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Adapts a Kotlin function to several callback interfaces; the type selects the target call. */
public final class CallbackAdapter implements OnCompleteListener, FFmpegSessionCompleteCallback, FFprobeSessionCompleteCallback, ActivityResultCallback, Function {
    /**
     * Fixed at construction; read only by onActivityResult and apply(Object).
     */
    public final int type;
    public final Function1 function;

    public CallbackAdapter(int i, Function1 function1) {
        this.type = i;
        this.function = function1;
    }

    /**
     * The task is passed on whatever its outcome; the helper receives both the function and the
     * task.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        GA4LogEventUtil.handleTaskComplete(this.function, task);
    }

    @Override // com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback
    public final void apply(FFmpegSession fFmpegSession) {
        FFmpegKitWrapper.handleFFmpegSessionComplete(this.function, fFmpegSession);
    }

    @Override // com.arthenica.ffmpegkit.FFprobeSessionCompleteCallback
    public final void apply(FFprobeSession fFprobeSession) {
        FFmpegKitWrapper.handleFFprobeSessionComplete(this.function, fFprobeSession);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Value 3 selects one target; every other value, including ones meant for the other
        // interfaces, falls to the default.
        switch (this.type) {
            case 3:
                ActivityResultCallerKt.a(this.function, obj);
                return;
            default:
                ActivityResultCallerKt.b(this.function, obj);
                return;
        }
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Value 5 passes the raw object with the function; 6 through 13 each cast it to List
        // first, and any other value falls to the default target.
        switch (this.type) {
            case 5:
                return DataSource.a(this.function, obj);
            case 6:
                // A non-List argument on these paths throws ClassCastException before the target
                // is called.
                return DataSource.b((List) obj, this.function);
            case 7:
                return DataSource.Factory.a((List) obj, this.function);
            case 8:
                return DataSource.Factory.c((List) obj, this.function);
            case 9:
                return ItemKeyedDataSource.c((List) obj, this.function);
            case 10:
                return ItemKeyedDataSource.d((List) obj, this.function);
            case 11:
                return PageKeyedDataSource.d((List) obj, this.function);
            case 12:
                return PageKeyedDataSource.c((List) obj, this.function);
            case 13:
                return PositionalDataSource.c((List) obj, this.function);
            default:
                return PositionalDataSource.e((List) obj, this.function);
        }
    }
}
