/*
 * A single test that starts the app against the test backend, prints that backend's base URL, then
 * launches the manifest's launcher activity through Screen and prints each text found on the
 * screen that opens.
 */
package com.caltalor.androidapp;

import org.junit.Test;

/**
 * The start command (README: mvn -q test -Dtest=AppStart): runs the backend stand-in, starts the
 * launcher activity of the manifest and prints the texts that its screen shows.
 */
public class AppStart extends AppTest {

    @Test
    public void start() {
        System.out.println("backend stand-in at " + backend.baseUrl());
        for (String text : Screen.texts(Screen.launch())) System.out.println(text);
    }
}
