/*
 * Holds the state for resuming UpdateWorker.doWork: g stores the incoming result, sets the top bit
 * of label, and calls doWork again with this object.
 */
package app.update;

import android.content.Context;

import ru.miterix.radio.UpdateWorker;

public final class UpdateWorkerContinuation extends X1.c_2 {
    public Context context;
    public int label;
    public Object result;
    public final UpdateWorker worker;

    public UpdateWorkerContinuation(UpdateWorker updateWorker, V1.d_2 continuation) {
        super(continuation);
        this.worker = updateWorker;
    }

    @Override
    public final Object g(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
