/*
 * Plain holder for the two shorts that PlaybackController.onData decodes from a login reply.
 */
package com.garsatec.phonehome.dvr;

final class LoginResult
{

	short result;
	short status;
}
