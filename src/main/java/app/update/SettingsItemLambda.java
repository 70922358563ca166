/*
 * Wraps one call to AboutScreenKt.TrafficDialog as a two-argument function. The ten values
 * captured by the constructor are passed back unchanged, together with the composer that B
 * receives.
 */
package app.update;

public final class SettingsItemLambda extends e2.j_2 implements d2.e_2 {
    public final boolean enabled;
    public final boolean checked;
    public final boolean secondary;
    public final String title;
    public final String subtitle;
    public final d2.c_2 onToggle;
    public final d2.c_2 stateA;
    public final d2.c_2 stateB;
    public final d2.a_2 shape;
    public final int changedFlags;
    /**
     * onToggle, stateA and stateB are stored as d2.c_2, but B casts them back to D0.l_2 and
     * AudioEffectToggle. This holds because the final fields are set only here, from parameters of
     * those types.
     */
    public SettingsItemLambda(boolean enabled, boolean checked, boolean secondary, String title, String subtitle, D0.l_2 onToggle, AudioEffectToggle stateA, AudioEffectToggle stateB, d2.a_2 shape, int changedFlags) {
        super(2);
        this.enabled = enabled;
        this.checked = checked;
        this.secondary = secondary;
        this.title = title;
        this.subtitle = subtitle;
        this.onToggle = onToggle;
        this.stateA = stateA;
        this.stateB = stateB;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object B(Object composerObj, Object changedObj) {
        E.z_2 composer = (E.z_2) composerObj;
        ((Number) changedObj).intValue();
        // The incoming changed value is read and then dropped. E.A.N gets changedFlags with bit 0
        // set, so 4 becomes 5 and 5 stays 5.
        AboutScreenKt.TrafficDialog(this.enabled, this.checked, this.secondary, this.title, this.subtitle, 
                (D0.l_2) this.onToggle, (AudioEffectToggle) this.stateA, (AudioEffectToggle) this.stateB, this.shape, composer, E.A.N(this.changedFlags | 1));
        return R1.k_2.a;
    }
}
