package app.update;

import java.net.URL;

import ru.miterix.radio.UpdateInfo;

/**
 * Suspend-лямбда: читает version.json и возвращает сведения об обновлении,
 * если код версии больше текущего; при любой ошибке возвращает null.
 */
public final class UpdateChecker extends X1.i_2 implements d2.e_2 {
    public final int minVersionCode;
    public UpdateChecker(int minVersionCode, V1.d_2 completion) {
        super(2, completion);
        this.minVersionCode = minVersionCode;
    }

    @Override
    public final Object B(Object scopeObj, Object completionObj) {
        n2.y_2 scope = (n2.y_2) scopeObj;
        return ((UpdateChecker) d((V1.d_2) completionObj, scope)).g(R1.k_2.a);
    }

    @Override
    public final V1.d_2 d(V1.d_2 completion, Object scope) {
        // minVersionCode is carried into the copy; the scope argument is ignored.
        return new UpdateChecker(minVersionCode, completion);
    }

    @Override
    public final Object g(Object result) {
        x1.f_2.e0(result);
        UpdateInfo res = null;
        try {
            String json = new String(o1.C_2.Q(new URL("https://stream-app.example/app/version.json")), m2.a_2.a);
            UpdateInfo parsed = (UpdateInfo) new I1.k_2().d(UpdateInfo.class, json);
            // Only a strictly greater code qualifies, so an equal version code or a null parse
            // result yields null.
            if (parsed != null && parsed.getVersionCode() > minVersionCode) {
                res = parsed;
            }
            return res;
        } catch (Exception e) {
            return null;
        }
    }
}
