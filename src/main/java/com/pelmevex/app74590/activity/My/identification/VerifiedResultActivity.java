package com.pelmevex.app74590.activity.My.identification;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * Stand-in for the face-authentication service's result page (a face check: an outside service and the
 * camera): FaceAuthHandler opens it for a user whose authentication is neither missing (-1) nor passed
 * locally (1). It shows its title and what it was given (nothing).
 */
public class VerifiedResultActivity extends PlainScreenActivity {
}
