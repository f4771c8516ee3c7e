package activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity that processes the results of the flows it starts (such as the in-app update
 * flow); the foreground-activity streams look for one to run those flows on.
 */
public abstract class RxResultProcessingActivity extends AppCompatActivity {
}
