@test_flow_wanShuffle
Feature: EDM product location P01, through the WAN shuffle
  Scenario: Locations with their product's name
    Given path "/edm/product" has rows:
      | product | name |
      | p1      | Bolt |
    And path "/edm/location" has rows:
      | loc | product | site |
      | l1  | p1      | S1   |
      | l2  | p9      | S2   |
    And path "/edm/productlocation" has rows:
      | loc |
    When curation "flow/productLocation.xml" runs with "flow/productLocation.drl" using wan shuffle
    Then path "/edm/productlocation" has rows:
      | loc | product | name | site |
      | l1  | p1      | Bolt | S1   |
