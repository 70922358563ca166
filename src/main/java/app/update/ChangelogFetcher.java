package app.update;

import java.net.URL;
import java.nio.charset.Charset;

public final class ChangelogFetcher extends X1.i_2 implements d2.e_2 {
    public ChangelogFetcher(int i, V1.d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        V1.d_2 continuation = (V1.d_2) obj2;
        n2.y_2 scope = (n2.y_2) obj;
        // A fresh instance is made from the continuation before g runs.
        ChangelogFetcher changelogFetcher = (ChangelogFetcher) d(continuation, scope);
        return changelogFetcher.g(R1.k_2.a);
    }

    @Override
    public final V1.d_2 d(V1.d_2 continuation, Object obj) {
        return new ChangelogFetcher(2, continuation);
    }

    @Override
    public final Object g(Object obj) {
        try {
            x1.f_2.e0(obj);
            URL url = new URL("https://updates.example/app/changelog.json");
            Charset charset = m2.a_2.a;
            // The response arrives as one complete byte array and is decoded with the m2.a_2.a
            // charset.
            byte[] bytes = o1.C_2.Q(url);
            return new String(bytes, charset);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
