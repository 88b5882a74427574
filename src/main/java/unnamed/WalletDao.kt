/*
 * Declares no members, so WalletDaoImpl has nothing to run.
 */
package unnamed

interface WalletDao
