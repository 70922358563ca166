/*
 * Renders the main screen as a composable lambda. z receives padding, a composer and a change
 * mask, then builds a box whose column holds an optional update card and a station area, followed
 * by a bottom panel with now-playing text and four action controls. All data arrives through the
 * constructor: state holders read with getValue() during z, plus plain strings and a
 * recent-stations list fixed at construction. The station area draws one of three states, checked
 * in order: loading, load error, or the list. Each nested layout node is opened with the same
 * composer sequence, and z returns R1.k_2.a whether or not it draws.
 */
package app.update;

import C.P0_2;
import C.c0_2;
import C.n0_2;

import E.I0_2;
import E.i0_2;
import E.t0_2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.List;

import ru.miterix.radio.AppConfig;
import ru.miterix.radio.MainActivity;
import ru.miterix.radio.UpdateInfo;

/**
 * Every field is final and set once in the constructor. The i0_2 fields are read through
 * getValue() on each call of z, so their current values drive the drawing, while the three String
 * fields and visibleRecentStations stay as captured.
 */
public final class MainScreenContent extends e2.j_2 implements d2.f_2 {
    public final MainActivity activity;
    public final i0_2 favorites;
    public final i0_2 hasLoadError;
    public final i0_2 isBannerDismissed;
    public final i0_2 isDownloadFailed;
    public final i0_2 isDownloadInProgress;
    public final i0_2 isDownloading;
    public final i0_2 isLoadingStations;
    public final i0_2 isOffline;
    public final String nowPlayingSubtitle;
    public final String nowPlayingTitle;
    public final i0_2 playbackState;
    public final i0_2 playingState;
    public final i0_2 sleepTimerEnd;
    public final i0_2 sleepTimerMinutes;
    public final i0_2 stationFilter;
    public final String stationSubtitle;
    public final i0_2 stationsState;
    public final i0_2 updateInfo;
    /**
     * Declared as n2.y_2 but filled from an s2.e_2 constructor argument; z casts it back to s2.e_2
     * before passing it to TelemetryAction and PlaybackToggleAction.
     */
    public final n2.y_2 viewModel;
    public final List visibleRecentStations;
    public final i0_2 downloadProgress;
    public final Context context;
    public final SharedPreferences preferences;
    public final i0_2 showBanner;
    public final i0_2 errorMessage;

    /**
     * Takes 26 arguments in an order that differs from the field declarations. Callers must match
     * this parameter order: many adjacent parameters share the type i0_2, so a swap would still
     * compile.
     */
    public MainScreenContent(i0_2 updateInfo, i0_2 isDownloading, i0_2 isDownloadInProgress, i0_2 downloadProgress, i0_2 isDownloadFailed, s2.e_2 viewModel, Context context, i0_2 isLoadingStations, i0_2 hasLoadError, SharedPreferences preferences, i0_2 stationsState, i0_2 isOffline, i0_2 stationFilter, i0_2 favorites, i0_2 playingState, MainActivity activity, i0_2 playbackState, i0_2 errorMessage, i0_2 showBanner, i0_2 isBannerDismissed, String nowPlayingTitle, String nowPlayingSubtitle, String stationSubtitle, i0_2 sleepTimerEnd, i0_2 sleepTimerMinutes, List visibleRecentStations) {
        super(3);
        this.updateInfo = updateInfo;
        this.isDownloading = isDownloading;
        this.isDownloadInProgress = isDownloadInProgress;
        this.downloadProgress = downloadProgress;
        this.isDownloadFailed = isDownloadFailed;
        this.viewModel = viewModel;
        this.context = context;
        this.isLoadingStations = isLoadingStations;
        this.hasLoadError = hasLoadError;
        this.preferences = preferences;
        this.stationsState = stationsState;
        this.isOffline = isOffline;
        this.stationFilter = stationFilter;
        this.favorites = favorites;
        this.playingState = playingState;
        this.activity = activity;
        this.playbackState = playbackState;
        this.errorMessage = errorMessage;
        this.showBanner = showBanner;
        this.isBannerDismissed = isBannerDismissed;
        this.nowPlayingTitle = nowPlayingTitle;
        this.nowPlayingSubtitle = nowPlayingSubtitle;
        this.stationSubtitle = stationSubtitle;
        this.sleepTimerEnd = sleepTimerEnd;
        this.sleepTimerMinutes = sleepTimerMinutes;
        this.visibleRecentStations = visibleRecentStations;
    }

    @Override // d2.f_2
    public final Object z(Object paddingArg, Object composerArg, Object changedArg) {
        r.G_2 padding = (r.G_2) paddingArg;
        E.z_2 composer = (E.z_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        e2.i_2.e("pad", padding);
        // The bits covered by 14 describe padding as passed by the caller. When all of them are
        // clear, the result of composer.f(padding) sets the value 4 or 2 instead, so the mask test
        // below sees a definite value.
        if ((changed & 14) == 0) {
            changed |= composer.f(padding) ? 4 : 2;
        }
        // Drawing is skipped only when the masked value is exactly 18 and composer.C() is true.
        // Example: changed = 18 gives 18 & 14 = 2, so f is not consulted, and 18 & 91 = 18, so
        // composer.U() runs instead of the layout. Example: changed = 0 with f false becomes 2,
        // and 2 & 91 = 2 forces a full draw.
        if ((changed & 91) == 18 && composer.C()) {
            composer.U();
        } else {
            P.j_2 baseModifier = P.j_2.b;
            // The padding handed to z goes only into the outer box modifier; inner containers
            // build on baseModifier or their own chains.
            P.m_2 boxModifier = androidx.compose.foundation.layout.b_2.b(androidx.compose.foundation.layout.c_2.c(), padding);
            composer.Z(733328855);
            g0.B_2 boxPolicy = r.n_2.c(P.a_2.h, false, composer);
            composer.Z(-1323940314);
            // The same node-opening sequence is repeated for every container below. It captures
            // composer.N_3 and composer.o() and confirms the applier. It then calls
            // composer.n(nodeFactory) when composer.M is true or composer.n0() otherwise, and
            // applies the policy, locals and hash setters.
            int boxHash = composer.N_3;
            t0_2 boxLocals = composer.o();
            i0.k_2.e.getClass();
            i0.o_2 nodeFactory = i0.j_2.b;
            L.a_2 boxContent = o1.C_2.I(boxModifier);
            E.a_2 applier = composer.a;
            // applier is declared as E.a_2, so this test fails only when it is null; E.A.B() then
            // runs and throw null raises a NullPointerException.
            if (!(applier instanceof E.a_2)) {
                E.A.B();
                throw null;
            }
            composer.c0();
            if (composer.M) {
                composer.n(nodeFactory);
            } else {
                composer.n0();
            }
            i0.i_2 setPolicy = i0.j_2.f;
            E.A.L(composer, setPolicy, boxPolicy);
            i0.i_2 setLocals = i0.j_2.e;
            E.A.L(composer, setLocals, boxLocals);
            i0.i_2 setHash = i0.j_2.i;
            // The hash setter runs unless composer.M is false and e2.i_2.a(composer.E(), boxHash)
            // is true. With M false and a matching stored value, C.B_2.q is not called.
            if (composer.M || !e2.i_2.a(composer.E(), Integer.valueOf(boxHash))) {
                C.B_2.q(boxHash, composer, boxHash, setHash);
            }
            r.i_2.c(0, boxContent, new I0_2(composer), composer, 2058660585);
            androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
            P.m_2 columnModifier = androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.c_2.c(), 16, 0.0f, 2);
            composer.Z(-483455358);
            r.d_2 verticalArrangement = r.g_2.a;
            g0.B_2 columnPolicy = r.q_2.a(composer);
            composer.Z(-1323940314);
            int columnHash = composer.N_3;
            t0_2 columnLocals = composer.o();
            L.a_2 columnContent = o1.C_2.I(columnModifier);
            if (!(applier instanceof E.a_2)) {
                E.A.B();
                throw null;
            }
            composer.c0();
            if (composer.M) {
                composer.n(nodeFactory);
            } else {
                composer.n0();
            }
            E.A.L(composer, setPolicy, columnPolicy);
            E.A.L(composer, setLocals, columnLocals);
            if (composer.M || !e2.i_2.a(composer.E(), Integer.valueOf(columnHash))) {
                C.B_2.q(columnHash, composer, columnHash, setHash);
            }
            r.i_2.c(0, columnContent, new I0_2(composer), composer, 2058660585);
            composer.Z(266210168);
            // The update card appears only while updateInfo holds a non-null UpdateInfo; with
            // null, nothing is drawn here and the station area follows directly.
            if (((UpdateInfo) this.updateInfo.getValue()) != null) {
                // The title is picked by the first true flag in this order: isDownloading,
                // isDownloadInProgress, isDownloadFailed, else the default offer text. During
                // progress a non-negative downloadProgress is appended: 42 gives "ЗАГРУЖАЕМ
                // ОБНОВЛЕНИЕ, 42%", while a negative value such as -1 drops the percentage.
                String title = ((Boolean) this.isDownloading.getValue()).booleanValue() ? "ОБНОВЛЕНИЕ ГОТОВО" : ((Boolean) this.isDownloadInProgress.getValue()).booleanValue() ? ((Number) this.downloadProgress.getValue()).intValue() >= 0 ? "ЗАГРУЖАЕМ ОБНОВЛЕНИЕ, " + ((Number) this.downloadProgress.getValue()).intValue() + "%" : "ЗАГРУЖАЕМ ОБНОВЛЕНИЕ" : ((Boolean) this.isDownloadFailed.getValue()).booleanValue() ? "НЕ УДАЛОСЬ СКАЧАТЬ" : "ДОСТУПНО ОБНОВЛЕНИЕ";
                // The subtitle uses the same flag order as the title, so both describe the same
                // branch. Progress 42 yields "Скачано 42 процентов"; a negative progress yields
                // the background-download message instead.
                String subtitle = ((Boolean) this.isDownloading.getValue()).booleanValue() ? "Нажмите, чтобы установить" : ((Boolean) this.isDownloadInProgress.getValue()).booleanValue() ? ((Number) this.downloadProgress.getValue()).intValue() >= 0 ? "Скачано " + ((Number) this.downloadProgress.getValue()).intValue() + " процентов" : "Файл качается в фоне, можно слушать дальше" : ((Boolean) this.isDownloadFailed.getValue()).booleanValue() ? "Нажмите, чтобы повторить" : "Нажмите, чтобы скачать и установить";
                C.O_2 cardColors = C.i0_2.h(UpdateUtilsKt.accentColor, composer, 6, 14);
                P.m_2 cardModifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.c_2.d(baseModifier), 0.0f, 10, 0.0f, 6, 5);
                // The joined text, for example "ДОСТУПНО ОБНОВЛЕНИЕ. Нажмите, чтобы скачать и
                // установить" when no flag is set, is passed to foundation.a_2.d together with the
                // role and the click action.
                String description = title + ". " + subtitle;
                n0.g_2 role = new n0.g_2(0);
                s2.e_2 scope = (s2.e_2) this.viewModel;
                // The click is a TelemetryAction built from the view model, the context and all
                // five update holders. The card body receives title, subtitle and updateInfo
                // through E.y_2 with selector 2.
                C.i0_2.b(androidx.compose.foundation.a_2.d(cardModifier, description, role, new TelemetryAction(scope, this.context, this.updateInfo, this.isDownloadInProgress, this.isDownloadFailed, this.downloadProgress, this.isDownloading), 1), null, cardColors, null, null, p1.s_2.s(composer, -1282355072, new E.y_2(title, subtitle, this.updateInfo, 2)), composer, 196608, 26);
            }
            composer.u(false);
            // Only one branch of the station area is drawn: the loading text first, then the error
            // block if hasLoadError is true, otherwise the list. The loading check goes through
            // UpdateUtilsKt.getFlag rather than a direct getValue().
            boolean flag = UpdateUtilsKt.getFlag(this.isLoadingStations);
            if (flag) {
                composer.Z(-334488022);
                P0_2.b("Загрузка списка станций…", androidx.compose.foundation.layout.b_2.f(baseModifier, 0.0f, 12, 0.0f, 0.0f, 13), UpdateUtilsKt.secondaryTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 438, 0, 131064);
                composer.u(false);
            } else if (((Boolean) this.hasLoadError.getValue()).booleanValue()) {
                composer.Z(-334290428);
                P.m_2 errorModifier = androidx.compose.foundation.layout.b_2.f(baseModifier, 0.0f, 12, 0.0f, 0.0f, 13);
                composer.Z(-483455358);
                g0.B_2 errorPolicy = r.q_2.a(composer);
                composer.Z(-1323940314);
                int errorHash = composer.N_3;
                t0_2 errorLocals = composer.o();
                L.a_2 errorContent = o1.C_2.I(errorModifier);
                if (!(applier instanceof E.a_2)) {
                    E.A.B();
                    throw null;
                }
                composer.c0();
                if (composer.M) {
                    composer.n(nodeFactory);
                } else {
                    composer.n0();
                }
                E.A.L(composer, setPolicy, errorPolicy);
                E.A.L(composer, setLocals, errorLocals);
                if (composer.M || !e2.i_2.a(composer.E(), Integer.valueOf(errorHash))) {
                    C.B_2.q(errorHash, composer, errorHash, setHash);
                }
                r.i_2.c(0, errorContent, new I0_2(composer), composer, 2058660585);
                // The error block stacks two text lines, a spacer built with a size of 10, and
                // then a retry button.
                P0_2.b("Не удалось загрузить список станций.", null, UpdateUtilsKt.primaryTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
                P0_2.b("Проверьте интернет и попробуйте снова.", null, UpdateUtilsKt.secondaryTextColor, x1.f_2.M(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                x1.f_2.d(composer, androidx.compose.foundation.layout.c_2.e(baseModifier, 10));
                // The retry button uses the view-model form of PlaybackToggleAction. It receives
                // preferences plus the loading, error, stations and offline holders, the same
                // holders that choose between the three branches here.
                PlaybackToggleAction retryAction = new PlaybackToggleAction((s2.e_2) this.viewModel, this.preferences, this.isLoadingStations, this.hasLoadError, this.stationsState, this.isOffline);
                r.G_2 buttonPadding = C.D_2.a;
                C.i0_2.a(retryAction, null, false, null, C.D_2.a(UpdateUtilsKt.accentColor, composer, 14), null, null, null, null, CachedLambdas.retryButtonContent, composer, 805306368, 494);
                r.i_2.d(composer, false, true, false, false);
                composer.u(false);
            } else {
                composer.Z(-333301683);
                AppConfig appConfig = (AppConfig) this.stationsState.getValue();
                // A null AppConfig and a null station list both lead to S1.t_2.h_2, so
                // StationListContent gets that list instead of null.
                List stations = appConfig != null ? appConfig.getStations() : null;
                if (stations == null) {
                    stations = S1.t_2.h_2;
                }
                composer.Z(266344663);
                // The offline note is drawn above whatever stations were resolved, including the
                // fallback list.
                if (((Boolean) this.isOffline.getValue()).booleanValue()) {
                    P0_2.b("Нет связи. Показан сохранённый список станций.", androidx.compose.foundation.layout.b_2.f(baseModifier, 0.0f, 10, 0.0f, 0.0f, 13), UpdateUtilsKt.secondaryTextColor, x1.f_2.M(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3510, 0, 131056);
                }
                composer.u(false);
                // A weight of 1.0 passes the positive-weight check. With fill set to true,
                // LayoutWeightElement gives the station list the column height left after the card
                // and the offline note.
                if (!(1.0F > 0.0)) {
                    throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
                }
                LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
                // StationListContent receives the resolved stations plus the filter, favorites,
                // playing, playback and error holders. The bottom panel reads several of the same
                // objects, so both see one shared state.
                o1.C_2.b(element, null, null, false, null, null, null, false, new StationListContent(stations, this.stationFilter, this.favorites, this.playingState, this.activity, this.context, this.playbackState, this.errorMessage), composer, 0);
                composer.u(false);
            }
            r.i_2.d(composer, false, true, false, false);
            P.m_2 bottomModifier = androidx.compose.foundation.layout.c_2.d(boxScope.a());
            // One shape, U.B_2.a, is reused for both the panel background and the banner strip.
            C.I0_2 panelShape = U.B_2.a;
            P.m_2 panelModifier = androidx.compose.foundation.a_2.a(bottomModifier, UpdateUtilsKt.panelColor, panelShape);
            composer.Z(-483455358);
            g0.B_2 panelPolicy = r.q_2.a(composer);
            composer.Z(-1323940314);
            int panelHash = composer.N_3;
            t0_2 panelLocals = composer.o();
            L.a_2 panelContent = o1.C_2.I(panelModifier);
            if (!(applier instanceof E.a_2)) {
                E.A.B();
                throw null;
            }
            composer.c0();
            if (composer.M) {
                composer.n(nodeFactory);
            } else {
                composer.n0();
            }
            E.A.L(composer, setPolicy, panelPolicy);
            E.A.L(composer, setLocals, panelLocals);
            if (composer.M || !e2.i_2.a(composer.E(), Integer.valueOf(panelHash))) {
                C.B_2.q(panelHash, composer, panelHash, setHash);
            }
            r.i_2.c(0, panelContent, new I0_2(composer), composer, 2058660585);
            composer.Z(266402053);
            // The banner strip is drawn only when showBanner is true and isBannerDismissed is
            // false; a dismissal hides it even while showBanner stays true.
            if (((Boolean) this.showBanner.getValue()).booleanValue() && !((Boolean) this.isBannerDismissed.getValue()).booleanValue()) {
                r.n_2.a(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.d(baseModifier), 2), UpdateUtilsKt.accentColor, panelShape), composer, 0);
            }
            composer.u(false);
            P.m_2 rowModifier = androidx.compose.foundation.layout.b_2.d(baseModifier, 12, 10);
            composer.Z(693286680);
            g0.B_2 rowPolicy = r.L_2.a(r.g_2.a, composer);
            composer.Z(-1323940314);
            int rowHash = composer.N_3;
            t0_2 rowLocals = composer.o();
            L.a_2 rowContent = o1.C_2.I(rowModifier);
            if (!(applier instanceof E.a_2)) {
                E.A.B();
                throw null;
            }
            composer.c0();
            if (composer.M) {
                composer.n(nodeFactory);
            } else {
                composer.n0();
            }
            E.A.L(composer, setPolicy, rowPolicy);
            E.A.L(composer, setLocals, rowLocals);
            if (composer.M || !e2.i_2.a(composer.E(), Integer.valueOf(rowHash))) {
                C.B_2.q(rowHash, composer, rowHash, setHash);
            }
            // Row content is invoked directly with mask 0, and 2058660585 goes to composer.Z
            // separately; the containers above hand both to r.i_2.c instead.
            rowContent.z(new I0_2(composer), composer, 0);
            composer.Z(2058660585);
            P.m_2 infoModifier = r.M_2.a();
            composer.Z(-483455358);
            g0.B_2 infoPolicy = r.q_2.a(composer);
            composer.Z(-1323940314);
            int infoHash = composer.N_3;
            t0_2 infoLocals = composer.o();
            L.a_2 infoContent = o1.C_2.I(infoModifier);
            if (!(applier instanceof E.a_2)) {
                E.A.B();
                throw null;
            }
            composer.c0();
            if (composer.M) {
                composer.n(nodeFactory);
            } else {
                composer.n0();
            }
            E.A.L(composer, setPolicy, infoPolicy);
            E.A.L(composer, setLocals, infoLocals);
            if (composer.M || !e2.i_2.a(composer.E(), Integer.valueOf(infoHash))) {
                C.B_2.q(infoHash, composer, infoHash, setHash);
            }
            r.i_2.c(0, infoContent, new I0_2(composer), composer, 2058660585);
            // accentColor is kept in a local so the header, the error line and the toggle colours
            // below all use the same value.
            long accentColor = UpdateUtilsKt.accentColor;
            P0_2.b("СЕЙЧАС В ЭФИРЕ", null, accentColor, x1.f_2.M(11), null, u0.k_2.l, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            // The title line is drawn unconditionally and tagged with SemanticsUpdater.FIRST; the
            // subtitle, when present, carries SECOND.
            P0_2.b(this.nowPlayingTitle, n0.k_2.a(baseModifier, SemanticsUpdater.FIRST), UpdateUtilsKt.primaryTextColor, x1.f_2.M(16), null, u0.k_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131024);
            composer.Z(-449412203);
            String subtitleText = this.nowPlayingSubtitle;
            // Subtitle, station text and error message are each drawn only when m2.k_2.e0 returns
            // false for them; errorMessage is read twice, once for the test and once for the text.
            if (!m2.k_2.e0(subtitleText)) {
                P0_2.b(subtitleText, n0.k_2.a(baseModifier, SemanticsUpdater.SECOND), UpdateUtilsKt.secondaryTextColor, x1.f_2.M(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131056);
            }
            composer.u(false);
            composer.Z(-449399997);
            // The timer line depends on sleepTimerEnd being non-null but prints sleepTimerMinutes;
            // 30 gives "Таймер сна: 30 мин". The two holders are read separately.
            if (((Long) this.sleepTimerEnd.getValue()) != null) {
                P0_2.b("Таймер сна: " + ((Number) this.sleepTimerMinutes.getValue()).intValue() + " мин", null, UpdateUtilsKt.secondaryTextColor, x1.f_2.M(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            }
            composer.u(false);
            composer.Z(-449394315);
            String stationText = this.stationSubtitle;
            if (!m2.k_2.e0(stationText)) {
                P0_2.b(stationText, null, UpdateUtilsKt.secondaryTextColor, x1.f_2.M(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            }
            composer.u(false);
            composer.Z(-449389072);
            if (!m2.k_2.e0((String) this.errorMessage.getValue())) {
                P0_2.b((String) this.errorMessage.getValue(), null, accentColor, x1.f_2.M(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            }
            r.i_2.d(composer, false, false, true, false);
            composer.u(false);
            // The controls appear in this order: ActivityAction 0, the play toggle, ActivityAction
            // 1, ActivityAction 2. The three ActivityAction controls differ only in their integer
            // and their CachedLambdas icon.
            C.i0_2.f(new ActivityAction(this.activity, 0), null, false, null, null, CachedLambdas.leadingActionIcon, composer, 196608);
            // The toggle click uses the activity form of PlaybackToggleAction. It receives the
            // recent stations captured at construction and the playback, error and favorites
            // holders.
            PlaybackToggleAction toggleAction = new PlaybackToggleAction(this.activity, this.visibleRecentStations, this.context, this.playbackState, this.errorMessage, this.favorites);
            composer.Z(-669858473);
            if ((0xe & 1) != 0) {
                float defaultIconSize = D.g_2.a;
                accentColor = c0_2.d(20, composer);
            }
            // The content colour is derived from accentColor, and the disabled pair from
            // c0_2.d(14) combined with 0.12 and 0.38 through U.o_2.b. These four values go into
            // n0_2 in that order.
            long contentColor = c0_2.a(accentColor, composer);
            float iconSize = D.g_2.a;
            long disabledColor = U.o_2.b(c0_2.d(14, composer), 0.12F);
            long disabledContentColor = U.o_2.b(c0_2.d(14, composer), 0.38F);
            n0_2 toggleColors = new n0_2(accentColor, contentColor, disabledColor, disabledContentColor);
            composer.u(false);
            // The toggle content is built by C.q_2 from playingState with selector 1, so
            // playingState feeds what the toggle shows.
            C.i0_2.e(toggleAction, null, false, null, toggleColors, null, p1.s_2.s(composer, -719355026, new C.q_2(this.playingState, 1)), composer, 1572864);
            C.i0_2.f(new ActivityAction(this.activity, 1), null, false, null, null, CachedLambdas.middleActionIcon, composer, 196608);
            C.i0_2.f(new ActivityAction(this.activity, 2), null, false, null, null, CachedLambdas.trailingActionIcon, composer, 196608);
            boolean timerActive = ((Long) this.sleepTimerEnd.getValue()) != null;
            composer.Z(1134233208);
            // D0.l_2 is created only when the value read back from composer.E() is E.k_2.a, and is
            // then stored with composer.l0. Otherwise the stored object is reused, so
            // sleepTimerEffect keeps receiving the instance built from sleepTimerEnd, 24 and
            // sleepTimerMinutes.
            Object remembered = composer.E();
            if (remembered == E.k_2.a) {
                remembered = new D0.l_2(this.sleepTimerEnd, 24, this.sleepTimerMinutes);
                composer.l0(remembered);
            }
            composer.u(false);
            // sleepTimerEffect gets the active flag, computed from sleepTimerEnd alone, together
            // with that stored object and mask 48.
            UpdateUtilsKt.sleepTimerEffect(timerActive, (d2.c_2) remembered, composer, 48);
            r.i_2.d(composer, false, true, false, false);
            r.i_2.d(composer, false, true, false, false);
            r.i_2.d(composer, false, true, false, false);
        }
        // Both the skip path and the drawing path return R1.k_2.a.
        return R1.k_2.a;
    }
}
