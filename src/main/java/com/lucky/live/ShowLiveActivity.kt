package com.lucky.live

import androidx.appcompat.app.AppCompatActivity

/** The live room page, which the first commit does not hold: declared for the parts that ask if it is in front. */
class ShowLiveActivity : AppCompatActivity()
