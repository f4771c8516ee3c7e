package mvp;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens built as a thin view over a presenter: S is the screen's state type, A its
 * action type and C the component that builds it. The screen's logic lives in the presenter; the
 * activity only exposes its views.
 */
public abstract class MvpActivity<S, A, C> extends AppCompatActivity {
}
