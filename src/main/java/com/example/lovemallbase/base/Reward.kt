/*
 * An empty class with no properties, methods or constructor parameters.
 */
package com.example.lovemallbase.base

class Reward
