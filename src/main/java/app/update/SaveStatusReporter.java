package app.update;

import E.i0_2;

public final class SaveStatusReporter extends X1.i_2 implements d2.e_2 {
    public final i0_2 message;

    public SaveStatusReporter(i0_2 messageState, V1.d_2 continuation) {
        super(2, continuation);
        this.message = messageState;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        V1.d_2 continuation = (V1.d_2) obj2;
        n2.y_2 scope = (n2.y_2) obj;
        // A new instance runs g directly. Its result is discarded and unit is always returned.
        SaveStatusReporter saveStatusReporter = new SaveStatusReporter(this.message, continuation);
        R1.k_2 unit = R1.k_2.a;
        saveStatusReporter.g(unit);
        return unit;
    }

    @Override
    public final V1.d_2 d(V1.d_2 continuation, Object obj) {
        return new SaveStatusReporter(this.message, continuation);
    }

    @Override
    public final Object g(Object obj) {
        x1.f_2.e0(obj);
        // The message is set only when saving is off and dailyKey is non-null. In every other case
        // it is left unchanged.
        if (!TrafficStats.isSavingEnabled()) {
            String str = TrafficStats.dailyKey;
            if (str != null) {
                int i = AboutScreenKt.Zero;
                this.message.setValue("Запись сохранена: ".concat(m2.k_2.j0(str, '/')));
            }
        }
        return R1.k_2.a;
    }
}
