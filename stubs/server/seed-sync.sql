-- Seed rows of the master database handed out by the app's server stand-in (stubs/server, not
-- the real server) for sync (data/sync.json): the activity segment its assignments are made on
-- (other areas may seed the same segment first, hence OR IGNORE).
INSERT OR IGNORE INTO ActivitySegmentMaster (ActivitySegmentId, ActivitySegmentName, ActivitySegmentTypeId, isActive, PrimaryKeyColumn, RefrenceTableName) VALUES (1, 'Farmer', 1, 1, 'FarmerID', 'FarmerMaster');
