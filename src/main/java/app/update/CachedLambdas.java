/*
 * Holds fourteen shared composable lambdas. Each is made once, when the class is initialized, by
 * passing a distinct int key, one ScreenLambda or ButtonsLambda instance and false to p1.s_2.t.
 * Callers such as ThemedSurfaceContent read these fields, so every use shares the same wrapped
 * object.
 */
package app.update;

/**
 * Because the class is abstract, it cannot be instantiated directly, and it holds only static
 * fields.
 */
public abstract class CachedLambdas {
    public static final L.a_2 TOP_BAR_TITLE = p1.s_2.t(874467878, ScreenLambda.TOP_BAR_TITLE, false);
    public static final L.a_2 CONTENT_482206292 = p1.s_2.t(482206292, ScreenLambda.CONTENT_482206292, false);
    public static final L.a_2 CONTENT_1109521277 = p1.s_2.t(1109521277, ScreenLambda.CONTENT_1109521277, false);
    public static final L.a_2 CONTENT_694194460 = p1.s_2.t(694194460, ScreenLambda.CONTENT_694194460, false);
    /**
     * Nine fields wrap ScreenLambda and five wrap ButtonsLambda. For the CONTENT_ fields, the name
     * repeats the key.
     */
    public static final L.a_2 RETRY_BUTTON_CONTENT = p1.s_2.t(482003962, ButtonsLambda.RETRY_CONTENT, false);
    public static final L.a_2 CONTENT_MINUS_297998101 = p1.s_2.t(-297998101, ScreenLambda.CONTENT_MINUS_297998101, false);
    public static final L.a_2 CONTENT_MINUS_664805342 = p1.s_2.t(-664805342, ScreenLambda.CONTENT_MINUS_664805342, false);
    public static final L.a_2 CONTENT_560860451 = p1.s_2.t(560860451, ScreenLambda.CONTENT_560860451, false);
    public static final L.a_2 CONTENT_785690049 = p1.s_2.t(785690049, ScreenLambda.CONTENT_785690049, false);
    public static final L.a_2 CLOSE_BUTTON_TEXT = p1.s_2.t(-533632240, ButtonsLambda.CLOSE_TEXT, false);
    public static final L.a_2 CONTENT_1637440361 = p1.s_2.t(1637440361, ScreenLambda.CONTENT_1637440361, false);
    public static final L.a_2 BACK_BUTTON_TEXT = p1.s_2.t(2065796078, ButtonsLambda.BACK_TEXT, false);
    public static final L.a_2 WRITE_TO_AUTHOR_BUTTON_TEXT = p1.s_2.t(1064761173, ButtonsLambda.WRITE_TO_AUTHOR_TEXT, false);
    public static final L.a_2 SECOND_BACK_BUTTON_TEXT = p1.s_2.t(296047294, ButtonsLambda.SECOND_BACK_TEXT, false);
}
