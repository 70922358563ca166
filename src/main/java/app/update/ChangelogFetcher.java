/*
 * Coroutine body that downloads the changelog from a fixed URL and returns it as a UTF-8 string.
 * invoke makes a fresh instance through create and runs its invokeSuspend at once with Unit. The
 * text or the exception therefore comes straight back to the caller.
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

import java.net.URL;
import java.nio.charset.Charset;

public final class ChangelogFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public ChangelogFetcher(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        CoroutineScope scope = (CoroutineScope) obj;
        // A fresh instance is made from the continuation before invokeSuspend runs.
        ChangelogFetcher changelogFetcher = (ChangelogFetcher) create(scope, continuation);
        return changelogFetcher.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy always receives 2 as its first argument, whatever value this instance was built
        // with.
        return new ChangelogFetcher(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows a failure passed in as the resume value, before any network work starts.
            ResultKt.throwOnFailure(obj);
            URL url = new URL("https://updates.example/app/changelog.json");
            Charset charset = Charsets.UTF_8;
            // The response arrives as one complete byte array and is decoded as UTF-8.
            byte[] bytes = TextStreamsKt.readBytes(url);
            // There is no suspension point. The read blocks the calling thread, and the whole body
            // is held in memory before decoding.
            return new String(bytes, charset);
        } catch (Throwable thrown) {
            // Network and URL errors pass through sneakyThrow unchanged, so callers see the
            // original exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
