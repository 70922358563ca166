/*
 * Registers the station list with the LazyColumn scope it receives. It builds key and content-type
 * functions over the list and an item function that wraps StationItemContent with the captured
 * state holders. It bundles the three into one s.f_2 interval and appends that interval to the
 * scope's interval collection at the current end index. The running end then advances by the
 * station count. An empty list adds nothing.
 */
package app.update;

import E.i0_2;

import android.content.Context;

import java.util.List;

import ru.miterix.radio.MainActivity;

public final class StationListContent extends e2.j_2 implements d2.c_2 {
    /**
     * The size is read anew on every invoke, so the registered interval matches the list as it
     * stands at that moment.
     */
    public final List stations;
    public final i0_2 backgroundColor;
    public final i0_2 favorites;
    public final i0_2 searchQuery;
    public final MainActivity activity;
    public final Context context;
    public final i0_2 displayList;
    public final i0_2 listState;

    public StationListContent(List stations, i0_2 backgroundColor, i0_2 favorites, i0_2 searchQuery, MainActivity activity, Context context, i0_2 displayList, i0_2 listState) {
        super(1);
        this.stations = stations;
        this.backgroundColor = backgroundColor;
        this.favorites = favorites;
        this.searchQuery = searchQuery;
        this.activity = activity;
        this.context = context;
        this.displayList = displayList;
        this.listState = listState;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object p0) {
        s.g_2 scope = (s.g_2) p0;
        e2.i_2.e("$this$LazyColumn", scope);
        List stations = this.stations;
        int size = stations.size();
        // Both functions are built over the same list and differ only in their first argument.
        D0.g_2 keyLambda = new D0.g_2(4, stations);
        D0.g_2 contentTypeLambda = new D0.g_2(5, stations);
        MainActivity activity = this.activity;
        Context context = this.context;
        i0_2 backgroundColor = this.backgroundColor;
        i0_2 favorites = this.favorites;
        i0_2 searchQuery = this.searchQuery;
        i0_2 displayList = this.displayList;
        i0_2 listState = this.listState;
        // The station list fills both the first and the sixth constructor slots of
        // StationItemContent.
        L.a_2 itemContent = p1.s_2.t(-632812321, new StationItemContent(stations, backgroundColor, favorites, searchQuery, activity, stations, context, displayList, listState), true);
        s.f_2 interval = new s.f_2(keyLambda, contentTypeLambda, itemContent);
        F.b_2 intervals = scope.a;
        intervals.getClass();
        // List.size is never negative, so this check only enforces the rule that sizes be at least
        // zero.
        if (size < 0) {
            String message = C.B_2.h(size, "size should be >=0, but was ").toString();
            throw new IllegalArgumentException(message);
        }
        // A zero size adds no entry and leaves the running end unchanged.
        if (size != 0) {
            // Append the items as a new interval starting at the current end
            int startIndex = intervals.a_3;
            // The entry takes the start index before the end is advanced, so it begins exactly
            // where the previous interval ended.
            t.f_2 entry = new t.f_2(startIndex, size, interval);
            // Suppose 3 items are already registered (a_3 = 3) and there are 5 stations: the entry
            // covers indices 3 to 7, and a_3 becomes 8, where the next interval will start.
            intervals.a_3 += size;
            ((F.j_2) intervals.b).b(entry);
        }
        return R1.k_2.a;
    }
}
