package com.yl.camscanner.recognition.activity;

import com.yl.camscanner.edge.a.Activity_ExTractText;

/**
 * The text recognition screen that Fragment_Home.toCamera opens: the OCR screen of
 * Activity_ExTractText under its own name.
 */
public class Activity_Tecognition_Text extends Activity_ExTractText {
}
