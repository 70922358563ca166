package app.update;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;

import androidx.compose.runtime.MutableState;

public final class SaveStatusReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState message;

    public SaveStatusReporter(MutableState messageState, Continuation continuation) {
        super(2, continuation);
        this.message = messageState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        CoroutineScope scope = (CoroutineScope) obj;
        // A new instance runs invokeSuspend directly. Its result is discarded and unit is always returned.
        SaveStatusReporter saveStatusReporter = new SaveStatusReporter(this.message, continuation);
        Unit unit = Unit.INSTANCE;
        saveStatusReporter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveStatusReporter(this.message, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The message is set only when no recording runs and recordingPath is non-null. In every
        // other case it is left unchanged.
        if (!TrafficStats.isRecording()) {
            String path = TrafficStats.recordingPath;
            if (path != null) {
                this.message.setValue("Запись сохранена: ".concat(StringsKt.substringAfterLast(path, '/', path)));
            }
        }
        return Unit.INSTANCE;
    }
}
