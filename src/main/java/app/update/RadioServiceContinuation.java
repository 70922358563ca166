/*
 * Carries the state of RadioService.pollMetadata between suspensions. g records the resumed
 * result, sets the top bit of label and calls pollMetadata again with the same service and this
 * continuation.
 */
package app.update;

import ru.miterix.radio.RadioService;

/**
 * Продолжение для {@link RadioService#pollMetadata}.
 */
public final class RadioServiceContinuation extends X1.c_2 {
    public final RadioService service;
    public RadioService cachedService;
    public int label;
    public Object result;

    public RadioServiceContinuation(RadioService service, V1.d_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object g(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return RadioService.pollMetadata(service, this);
    }
}
