/*
 * Forwards action bar item ids to the fragment and calls its Z0 only for id -1.
 */
package app.settings;

class BackClickListener extends org.telegram.ui.ActionBar.o_2.a_2 {
    final FilterSettingsFragment fragment;
    BackClickListener(FilterSettingsFragment fragment){ this.fragment = fragment; }
    @Override
    public void b(int id)
    {
        if(id == -1)
        {
            this.fragment.Z0();
        }
    }
}
