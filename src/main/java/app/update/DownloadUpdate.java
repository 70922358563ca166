/*
 * Downloads an update package from the URL in updateInfo into the app's external downloads folder
 * as phoenix-update.apk and reports progress to callback as whole percentages. When the download
 * finishes, it checks the file with UpdateFiles.isUpdateApkValid and returns the answer as a
 * Boolean. invoke calls create, which builds a fresh instance holding the same context, updateInfo
 * and callback, and then runs invokeSuspend. The body has no suspension points, so it runs to the
 * end in one call. Any Exception raised during the download or the check turns into Boolean.FALSE.
 */
package app.update;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import ru.miterix.radio.UpdateInfo;

public final class DownloadUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<Integer, Unit> callback;
    public final Context context;
    public final UpdateInfo updateInfo;

    /**
     * Arity 2 matches invoke, which receives a scope and a continuation.
     */
    public DownloadUpdate(Context context, UpdateInfo updateInfo, Function1<Integer, Unit> callback, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.updateInfo = updateInfo;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // The scope is cast and handed to create but never stored, so each invoke works on a fresh
        // copy rather than on this instance.
        return ((DownloadUpdate) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored and only the three captured fields are carried over, so
        // repeated runs share no progress state.
        return new DownloadUpdate(this.context, this.updateInfo, this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // If the incoming result holds a failure, throwOnFailure throws it before any file
            // work begins.
            ResultKt.throwOnFailure(result);
            try {
                Intrinsics.checkNotNullParameter(this.context, "context");
                // The fixed name and folder match UpdateFiles.getUpdateApkFile, so a later lookup
                // finds the file written here.
                File file = new File(this.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "phoenix-update.apk");
                // The result of delete is not checked, but the FileOutputStream below writes the
                // file from the start either way.
                if (file.exists()) {
                    file.delete();
                }
                URLConnection openConnection = new URL(this.updateInfo.getUrl()).openConnection();
                // Servers that send no length give -1 here, and then the progress branch never
                // runs and callback is never called.
                long contentLengthLong = openConnection.getContentLengthLong();
                InputStream inputStream = openConnection.getInputStream();
                // Starting at -1 makes the first computed percent, even 0, differ from it, so it
                // is always reported.
                int lastPercent = -1;
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[65536];
                        long written = 0;
                        while (true) {
                            int read = inputStream.read(buffer);
                            // read returns -1 at end of stream, and a 0 count is also treated as
                            // the end of the loop.
                            if (read <= 0) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                            written += read;
                            // Report progress only when the whole percentage changes
                            if (contentLengthLong > 0) {
                                // The math is done in long so 100 * written cannot overflow int;
                                // for example, 65,536 bytes of 1,000,000 gives 6,553,600 /
                                // 1,000,000 = 6.
                                int percent = (int) ((100 * written) / contentLengthLong);
                                if (percent != lastPercent) {
                                    // Reports come at most once per distinct percent, and values
                                    // can be skipped: with a 100,000-byte file, the first
                                    // 65,536-byte chunk reports 65 and the next reports 100.
                                    this.callback.invoke(Integer.valueOf(percent));
                                    lastPercent = percent;
                                }
                            }
                        }
                    } catch (Throwable failure) {
                        try {
                            throw failure;
                        } catch (Throwable rethrown) {
                            // closeFinally closes the output stream and attaches any close error
                            // to failure, and the original throwable is then rethrown unchanged.
                            CloseableKt.closeFinally(fileOutputStream, failure);
                            throw rethrown;
                        }
                    }
                    // The output stream is closed before the input stream does, on both the
                    // normal and the failing path.
                    CloseableKt.closeFinally(fileOutputStream, null);
                } catch (Throwable outerFailure) {
                    try {
                        throw outerFailure;
                    } catch (Throwable outerRethrown) {
                        // The same pattern is applied to the input stream, so it is closed whether
                        // the copy loop succeeded or threw.
                        CloseableKt.closeFinally(inputStream, outerFailure);
                        throw outerRethrown;
                    }
                }
                CloseableKt.closeFinally(inputStream, null);
                // A download that completes still yields false if the package name, version code
                // or signatures do not match, and the file is left on disk.
                return Boolean.valueOf(UpdateFiles.isUpdateApkValid(this.context, file, this.updateInfo.getVersionCode()));
            } catch (Exception unused) {
                // Bad URLs, network errors and write errors all end here as false; Throwables that
                // are not Exceptions reach the outer catch instead.
                return Boolean.FALSE;
            }
        } catch (Throwable thrown) {
            throw thrown;
        }
    }
}
