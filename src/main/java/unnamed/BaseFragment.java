package unnamed;

import android.content.Context;

/** A part of a screen that reports under its owner's Context. */
abstract class BaseFragment
{
	abstract Context getOwnerContext();
}
