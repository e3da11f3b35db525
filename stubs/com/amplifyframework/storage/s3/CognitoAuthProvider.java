// Stand-in replacement for Amplify's S3 storage plugin (not the real library): who the signed-in identity is.
package com.amplifyframework.storage.s3;

import com.amplifyframework.storage.StorageException;

/** Gives the identity id that protected and private keys are stored under. */
public interface CognitoAuthProvider {
    String getIdentityId() throws StorageException;
}
