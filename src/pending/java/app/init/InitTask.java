/*
 * A deferred zero-argument function that, when invoked, hands its stored target to one of seven
 * static targets chosen by an int type code. The target is cast to the type that branch expects,
 * so the code and object passed to the constructor must agree or invoke throws ClassCastException.
 */
package app.init;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.CoroutineLiveData;
import androidx.lifecycle.SavedStateHandlesProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;

/** Function that runs the initializer selected by type on its target. */
public final class InitTask implements Function0 {
    /**
     * Values 0 to 5 have their own branches; anything else reaches the default
     * SerialDescriptorImpl cast.
     */
    public final int type;
    public final Object target;

    public InitTask(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        Object obj = this.target;
        // Each branch returns the target's result directly, so invoke yields whatever that call
        // produces.
        switch (i) {
            case 0:
                return ((SavedStateRegistryController.Companion) null).a((SavedStateRegistryOwner) obj);
            case 1:
                return ComponentActivity.c((ComponentActivity) obj);
            case 2:
                return CoroutineLiveData.a((CoroutineLiveData) obj);
            case 3:
                return SavedStateHandlesProvider.a((ViewModelStoreOwner) obj);
            case 4:
                return PolymorphicSerializer.a((PolymorphicSerializer) obj);
            case 5:
                return kotlinx.serialization.d_2.b((ArrayList) obj);
            default:
                return SerialDescriptorImpl.a((SerialDescriptorImpl) obj);
        }
    }
}
