/*
 * Coroutine body that downloads a JSON document from a fixed address and parses it with Gson into
 * UpdateInfo. It returns the result only when its version code is greater than minVersionCode, and
 * null otherwise. invoke gets a fresh instance from create, which copies minVersionCode, and runs
 * invokeSuspend on that instance.
 */
package app.update;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import com.google.gson.Gson;

import java.net.URL;

import ru.miterix.radio.UpdateInfo;

/**
 * Suspend-лямбда: читает version.json и возвращает сведения об обновлении,
 * если код версии больше текущего; при любой ошибке возвращает null.
 */
public final class UpdateChecker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int minVersionCode;
    public UpdateChecker(int minVersionCode, Continuation completion) {
        super(2, completion);
        this.minVersionCode = minVersionCode;
    }

    @Override
    public final Object invoke(Object scopeObj, Object completionObj) {
        CoroutineScope scope = (CoroutineScope) scopeObj;
        return ((UpdateChecker) create(scope, (Continuation) completionObj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // minVersionCode is passed on to each new instance, so every copy compares against the
        // same value.
        return new UpdateChecker(minVersionCode, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure runs outside the try, so a failed resume result is rethrown rather than
        // turned into null.
        ResultKt.throwOnFailure(result);
        UpdateInfo res = null;
        try {
            String json = new String(TextStreamsKt.readBytes(new URL("https://stream-app.example/app/version.json")), Charsets.UTF_8);
            UpdateInfo parsed = (UpdateInfo) new Gson().fromJson(json, UpdateInfo.class);
            // Equal versions do not count: with minVersionCode 42, a parsed code of 42 gives null
            // and 43 returns the object. A null parse result, such as from empty input, also gives
            // null.
            if (parsed != null && parsed.getVersionCode() > minVersionCode) {
                res = parsed;
            }
            return res;
        } catch (Exception e) {
            return null;
        }
    }
}
