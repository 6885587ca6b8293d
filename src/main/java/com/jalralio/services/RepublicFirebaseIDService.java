/*
 * Extends Firebase's instance ID service without adding any behaviour.
 */
package com.jalralio.services;

import com.google.firebase.iid.FirebaseInstanceIdService;

public final class RepublicFirebaseIDService extends FirebaseInstanceIdService {
}
