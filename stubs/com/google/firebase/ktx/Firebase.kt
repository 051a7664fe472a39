// Stands for Firebase's Kotlin entry point (com.google.firebase:firebase-common-ktx), not served
// by Maven Central: the receiver that the product extensions hang on.
package com.google.firebase.ktx

object Firebase
