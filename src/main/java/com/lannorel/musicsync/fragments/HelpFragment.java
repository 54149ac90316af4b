/*
 * Shows a fixed help text, written as HTML, in a scrollable TextView on the help screen. The other
 * lifecycle hooks add nothing.
 */
package com.lannorel.musicsync.fragments;

import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannorel.musicsync.R;
import com.lannorel.musicsync.di.FragmentBase;

public class HelpFragment extends FragmentBase  {
    private TextView help;
    /**
     * HTML rather than plain text: Html.fromHtml treats the "\n" characters as ordinary
     * whitespace. Line breaks therefore come only from the <br> tags, and <b> renders the button
     * names in bold.
     */
    String helpHtml="Synchronize offline (downloaded) songs with your friends.<br>\n" +
            "<br>\n" +
            "Connectivity only works if you have downloaded songs on your phone.<br><br>\n" +
            "- Click on the Connectivity option in the slider menu<br>\n" +
            "- Enter the device name<br><br>\n" +
            "<b>Create Group:</b><br>\n"+
            "- If you want to synchronize your songs with your friends, tap the <b>Create Group</b> button<br>\n" +
            "- Enter the group name and press the <b>Create group</b> button.<br>\n" +
            "- When your friends connect to your group, songs are automatically played on the connected devices play by you as a Owner<br>\n" +
            "- To close the group, press <b>Close Connection</b> button<br><br>\n" +
            "\n"+
            "<b>Join Group:</b><br>\n"+
            "- If you want to join the friends device, tap the <b>Join Group</b> button<br>\n" +
            "- You see a list of groups near the owner when you tap one of these groups to connect to the device of friends<br>\n" +
            "- Wait until the owner starts the songs and enjoy the songs played by the owner<br>\n" +
            "- If you want to end the group, press the <b>Close Connection</b> button<br>";
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.activity_help, container, false);
        help=view.findViewById(R.id.help);
        help.setText(Html.fromHtml(helpHtml));
        // The TextView scrolls its own content this way, so a text longer than the view can be
        // read without a surrounding ScrollView.
        help.setMovementMethod(new ScrollingMovementMethod());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    @Override
    protected void setUp(View view) {

    }
}
