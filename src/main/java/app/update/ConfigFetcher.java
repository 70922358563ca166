package app.update;

import java.net.URL;

/**
 * Suspend-лямбда: загружает config.json и возвращает его текст.
 */
public final class ConfigFetcher extends X1.i_2 implements d2.e_2 {
    public ConfigFetcher(int arity, V1.d_2 completion) { super(arity, completion); }

    @Override
    public final Object B(Object scopeObj, Object completionObj) {
            n2.y_2 scope = (n2.y_2) scopeObj;
            // A fresh instance from d runs g, so this receiver itself is never resumed.
            return ((ConfigFetcher) d((V1.d_2) completionObj, scope)).g(R1.k_2.a);
    }

    @Override
    public final V1.d_2 d(V1.d_2 completion, Object scope) {
        return new ConfigFetcher(2, completion);
    }

    @Override
    public final Object g(Object result) {
        try {
                x1.f_2.e0(result);
                // The address is fixed, and the bytes are decoded with the m2.a_2.a charset.
                return new String(o1.C_2.Q(new URL("https://stream-app.example/app/config.json")), m2.a_2.a);
        } catch (Throwable th) {
                throw rethrow(th);
            }
    }

    // Пробрасывает любое исключение без объявления в throws.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it cannot fail here; the return type only lets callers write
        // throw rethrow(th).
        throw (T) thrown;
    }
}
