// Stand-in for the cocos2d-x engine's activity, which would host the GL view and load the game's
// native library. The engine is served by no registry and is not rebuilt here.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
