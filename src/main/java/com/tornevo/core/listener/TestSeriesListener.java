package com.tornevo.core.listener;

/**
 * Implemented by the activities that host the test-series screens (TestSeriesDetailFragment,
 * QuizTestTitleFragment, QuizTestPdfFragment); each of those fragments casts its host to it when
 * its view is created, so a host that does not implement it cannot show them. The fragments do
 * their work through TestSeriesViewModel and call no method on the host.
 */
public interface TestSeriesListener {
}
