package com.pelmevex.app74590.activity.My.identification;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * Stand-in for the face-authentication service's identity form (a face check: an outside service and the
 * camera): FaceAuthHandler opens it for a user who has not authenticated (status -1). It shows its title
 * and what it was given (nothing).
 */
public class IdentificationInfoActivity extends PlainScreenActivity {
}
